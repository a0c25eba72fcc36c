// Stand-in for the billing service's record of a purchase: the billing service is not part of this app.
package net.lorrivel;

public class Purchase {
}
