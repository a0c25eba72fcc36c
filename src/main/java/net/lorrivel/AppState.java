package net.lorrivel;

/** Whether the main screen is in the foreground. */
public class AppState {
    public static boolean visible;
}
