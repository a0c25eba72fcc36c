package net.lorrivel;

/** Takes the errors that no subscriber can take any more. */
public class ErrorHandler {
   public static void onError(Throwable error) {
      error.printStackTrace();
   }
}
