/*
 * Declares a single no-argument callback whose execute method returns nothing.
 */
package net.lorrivel;

public interface Action {
   void execute();
}
