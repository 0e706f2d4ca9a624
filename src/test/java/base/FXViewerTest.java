/*
 * Starts one viewer on two XHTML pages written into a temporary directory and checks it through
 * its scene graph: the web view in the centre, a bar of controls on top and a SubScene below that
 * holds applets. The stage and root are made once and are shared by every test, and all scene work
 * runs on the JavaFX thread through Fx.call. Page loads are asynchronous, so tests poll the load
 * worker before reading the page. Other tests build their own viewers, applet views or applet data
 * to check single-applet start, command-line parameters, the one-page layout and error messages.
 */
package base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.sun.javafx.application.ParametersImpl;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.concurrent.Worker;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.SubScene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.control.Spinner;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FXViewerTest {

   /**
    * JUnit fills this before the static setup runs; it must be static because the setup method
    * that writes the pages is static.
    */
   @TempDir
   static Path pages;

   /**
    * Set in startViewer and read by every test, so the tests act on the same viewer.
    */
   private static BorderPane root;

   private static Stage stage;

   /**
    * Writes a page with a heading and a script into the temporary directory and returns only its
    * file name, which is resolved against the base URL set in startViewer.
    */
   private static String page(String name, String script) throws Exception {
      Files.writeString(pages.resolve(name),
         "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><h1>" + name
         + "</h1><script>" + script + "</script></body></html>");
      return name;
   }

   /** Starts the viewer as MelroDor does, on two pages of the test's own. */
   @BeforeAll
   static void startViewer() throws Exception {
      WebPage.setBaseUrl(pages.toUri().toString());
      // In Java source the doubled backslash leaves a backslash and n in the script, which
      // JavaScript reads as a newline, so the alert text has two lines: an app line and a
      // placeholderID line.
      WebPage first = new WebPage (page("first.xhtml",
         "alert('app: menus.Menus\\nplaceholderID: m1')"), "First");
      // An empty script raises no alert, so loading this page adds no applet.
      WebPage second = new WebPage (page("second.xhtml", ""), "Second");
      // The stage must be made on the JavaFX thread, so the whole start runs inside Fx.call.
      root = Fx.call(() -> {
         stage = new Stage ();
         FXViewer viewer = new FXViewer (first, second);
         // The font-size test expects the bottom SubScene to be this factor times the font size
         // high, 16 × 18.0 = 288.
         viewer.setAppletHeight(18.0);
         viewer.start(stage);
         return (BorderPane) stage.getScene().getRoot();
      });
      // start returns before the page has loaded, so the alert has not yet run; waiting here lets
      // the first test see the applet.
      waitForPage(root);
   }

   /**
    * Fx.waitUntil gives up after about 20 seconds without failing, so a page that never loads
    * shows up as a failed assertion later.
    */
   private static void waitForPage(BorderPane root) throws Exception {
      Fx.waitUntil(() -> browser(root).getEngine().getLoadWorker().getState()
         == Worker.State.SUCCEEDED);
   }

   private static WebView browser(BorderPane root) {
      return (WebView) root.getCenter();
   }

   private static StackPane appletHolder() {
      return (StackPane) ((SubScene) root.getBottom()).getRoot();
   }

   private static HBox controlsBar() {
      return (HBox) root.getTop();
   }

   /**
    * Error views are expected to carry the error-root style class and to show their message in a
    * Label as their first child.
    */
   private static String labelText(Parent errorRoot) {
      assertTrue(errorRoot.getStyleClass().contains("error-root"));
      return ((Label) errorRoot.getChildrenUnmodifiable().get(0)).getText();
   }

   @Test
   void pageAlertPutsAppletInPane() throws Exception {
      // The applet from the first page's alert is expected at index 1 of the holder; a BorderPane
      // with a MenuBar on top marks it as the menus applet.
      Node applet = Fx.call(() -> appletHolder().getChildren().get(1));
      assertTrue(((BorderPane) applet).getTop() instanceof MenuBar);
   }

   @Test
   void appletRules() throws Exception {
      Fx.call(() -> {
         AppletView view = new AppletView (new SimpleDoubleProperty (100),
                                           new SimpleDoubleProperty (100));
         // The first update has both an app and a placeholderID, so it creates an applet; the
         // second names the same placeholderID without an app and only changes that applet, hiding
         // it and leaving the holder at two children.
         view.updateApplet("app: menus.Menus\nplaceholderID: m1");
         StackPane holder = (StackPane) ((SubScene) view.getView()).getRoot();
         Node applet = holder.getChildren().get(1);
         view.updateApplet("placeholderID: m1\nvisible: false");
         assertFalse(applet.isVisible());
         assertEquals(2, holder.getChildren().size());
         return null;
      });
      Fx.call(() -> {
         // Each missing or wrong parameter gives an error root: no app, then no placeholderID
         // (prefixed by the app name), then an unknown class, then a class that exists but cannot
         // be cast to an applet.
         assertEquals("object tag has no app <param> tag",
            labelText(new AppletData ("placeholderID: m1").getAppletRoot()));
         assertEquals("menus.Menus: object tag has no placeholderID <param> tag",
            labelText(new AppletData ("app: menus.Menus").getAppletRoot()));
         assertEquals("java.lang.ClassNotFoundException: no.Such",
            labelText(new AppletData ("app: no.Such\nplaceholderID: x").getAppletRoot()));
         assertTrue(labelText(new AppletData ("app: java.lang.String\nplaceholderID: s")
            .getAppletRoot()).startsWith("java.lang.ClassCastException"));
         return null;
      });
   }

   @Test
   void choosingPageHidesAppletsAndLoadsIt() throws Exception {
      Node applet = Fx.call(() -> {
         // With two pages the page chooser is the bar's second child; selecting index 1 picks the
         // second page.
         ChoiceBox<?> chooser = (ChoiceBox<?>) controlsBar().getChildren().get(1);
         chooser.getSelectionModel().select(1);
         return appletHolder().getChildren().get(1);
      });
      // The load is asynchronous, so the test waits before checking the hidden applet and the new
      // location.
      waitForPage(root);
      assertFalse(applet.isVisible());
      assertTrue(Fx.call(() -> browser(root).getEngine().getLocation())
         .endsWith("second.xhtml"));
   }

   @Test
   void fontSizeStepSetsStyleAndAppletHeight() throws Exception {
      Fx.call(() -> {
         ((Spinner<?>) controlsBar().getChildren().get(4)).increment();
         assertTrue(root.getStyle().startsWith("-fx-font-size: 16;"));
         assertEquals(16 * 18.0, ((SubScene) root.getBottom()).getHeight());
         return null;
      });
   }

   @Test
   void f11TogglesFullScreenAndControlsBar() throws Exception {
      Fx.call(() -> {
         HBox bar = controlsBar();
         // The same key press toggles both ways: the first press goes full screen and removes the
         // bar, the second restores the same bar instance.
         KeyEvent f11 = new KeyEvent (KeyEvent.KEY_PRESSED, "", "", KeyCode.F11,
                                      false, false, false, false);
         root.fireEvent(f11);
         assertTrue(stage.isFullScreen());
         assertNull(root.getTop());
         root.fireEvent(f11.copyFor(root, root));
         assertFalse(stage.isFullScreen());
         assertSame(bar, root.getTop());
         return null;
      });
   }

   @Test
   void oneAppletAlone() throws Exception {
      Fx.call(() -> {
         Stage applet = new Stage ();
         // Given only parameters, the viewer starts that application directly in the stage, with
         // Spinner1's spinner on the left of its BorderPane.
         new FXViewer (Map.of("app", "controls.numeric.Spinner1")).start(applet);
         assertTrue(applet.isShowing());
         assertTrue(((BorderPane) applet.getScene().getRoot()).getLeft() instanceof Spinner);
         applet.hide();
         Stage error = new Stage ();
         // An unknown class still shows a stage, holding an error root with the
         // ClassNotFoundException message.
         new FXViewer (Map.of("app", "no.Such")).start(error);
         assertTrue(error.isShowing());
         assertEquals("java.lang.ClassNotFoundException: no.Such",
            labelText(error.getScene().getRoot()));
         error.hide();
         return null;
      });
   }

   @Test
   void ownMainReadsCommandLine() throws Exception {
      Fx.call(() -> {
         FXViewer viewer = new FXViewer ();
         // ParametersImpl is internal JavaFX API; registering it hands the viewer the command-line
         // arguments that launch would give it, here a named app parameter.
         ParametersImpl.registerParameters(viewer,
            new ParametersImpl (new String[] {"--app=menus.Menus"}));
         Stage applet = new Stage ();
         viewer.start(applet);
         assertEquals("Menus", applet.getTitle());
         applet.hide();
         return null;
      });
   }

   @Test
   void onePageHasNoChooser() throws Exception {
      String url = pages.resolve("second.xhtml").toUri().toString();
      BorderPane single = Fx.call(() -> {
         Stage page = new Stage ();
         new FXViewer (url).start(page);
         assertTrue(page.isShowing());
         return (BorderPane) page.getScene().getRoot();
      });
      waitForPage(single);
      Fx.call(() -> {
         assertEquals(url, browser(single).getEngine().getLocation());
         HBox bar = (HBox) single.getTop();
         // With one page there is no page chooser, so the bar has two children and the font
         // spinner moves to the second place.
         assertEquals(2, bar.getChildren().size());
         assertTrue(bar.getChildren().get(1) instanceof Spinner);
         return null;
      });
   }
}
