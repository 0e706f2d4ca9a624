package base;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.stage.Stage;

/**
 * Test helper: starts the JavaFX toolkit once and runs code on its thread.
 */
public final class Fx {
   private static boolean started = false;

   /**
    * Runs code on the JavaFX thread and returns its result; what it throws
    * is thrown here.
    */
   public static synchronized <T> T call(Callable<T> code) throws Exception {
      if (!started) {
         Platform.startup(() -> { });
         Platform.setImplicitExit(false);
         started = true;
      }
      CompletableFuture<T> result = new CompletableFuture<> ();
      Platform.runLater(() -> {
         try {
            result.complete(code.call());
         } catch (Throwable ex) {
            result.completeExceptionally(ex);
         }
      });
      try {
         return result.get(20, TimeUnit.SECONDS);
      } catch (ExecutionException ex) {
         if (ex.getCause() instanceof Exception) {
            throw (Exception) ex.getCause();
         }
         throw (Error) ex.getCause();
      }
   }

   /**
    * Starts an application on a new stage (call it on the JavaFX thread),
    * hides the stage and returns the root of its scene.
    */
   public static Parent start(Application app) throws Exception {
      Stage stage = new Stage ();
      app.start(stage);
      stage.hide();
      return stage.getScene().getRoot();
   }

   /**
    * Waits, for 20 seconds at most, until a condition checked on the
    * JavaFX thread holds.
    */
   public static void waitUntil(Callable<Boolean> condition) throws Exception {
      for (int i = 0; i < 200 && !call(condition); i++) {
         Thread.sleep(100);
      }
   }
}
