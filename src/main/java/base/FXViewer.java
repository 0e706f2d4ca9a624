package base;

import java.util.Arrays;
import java.util.Map;

import javafx.application.Application;
import javafx.beans.Observable;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.Spinner;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebEvent;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

/**
 * FXViewer is used to turn a web browser into a JavaFX application.
 * Alerts raised by the web page are passed to an AppletView,
 * which creates and updates the applets they describe.
 */
public class FXViewer extends Application {
   private String homePage;
   private double appletHeight;
   private DoubleProperty appletHeightProperty;
   private Map<String, String> parameters;
   private Stage primaryStage;
   private HBox controlsBar;
   private ObservableValue<WebPage> selectedItemProperty;
   private BorderPane root;
   private WebView browser;
   private AppletView appletView;
   private boolean fullScreen = false;
   private ObservableList<WebPage> webPages;

   /**
    * Set the font-size style. This method causes font size and font scale
    * to change throughout the application.
    * @param fontSize the new font size to use
    */
   private void setFontSize(int fontSize) {
      String fontStyle = "-fx-font-size: " + fontSize + 
         "; -fx-font-scale: " + fontSize / 15.0 + ";";
      root.setStyle(fontStyle);
      appletView.setStyle(fontStyle);
      browser.setStyle(fontStyle);
      appletHeightProperty.set(fontSize * appletHeight);
   }
   
   private void setWebPage() {
      appletView.hideAllApplets();
      browser.getEngine().load(selectedItemProperty.getValue().getUrl());
   }
   
   private void createControlsBar() {
      // Font size adjustment
      Label fontSizeLabel = new Label ("Font Size:");
      Spinner<Integer> fontSizeSpinner = new Spinner (10, 24, 14, 2);
      ObservableValue<Integer> fontSizeProperty = fontSizeSpinner.valueProperty();
      fontSizeProperty.addListener((Observable ov) -> {
         setFontSize(fontSizeProperty.getValue());
      });
      Separator separator = new Separator (Orientation.VERTICAL);
      if (webPages == null) {
         // No page list: the bar holds only the font size controls.
         controlsBar = new HBox (6, fontSizeLabel, fontSizeSpinner);
         controlsBar.setAlignment(Pos.CENTER);
         return;
      }
      // Set up the Web Page chooser.
      Label webPageLabel = new Label ("Web Page:");
      ChoiceBox<WebPage> webPageChooser = new ChoiceBox (webPages);
      webPageChooser.setValue(webPages.get(0));
      selectedItemProperty = webPageChooser.getSelectionModel().selectedItemProperty();
      selectedItemProperty.addListener((Observable ov) -> {
            setWebPage();
      });
      // Create the controls bar containing the web page
      // chooser and the font size spinner.
      controlsBar = new HBox (webPageLabel, webPageChooser, separator,
                              fontSizeLabel, fontSizeSpinner);
      controlsBar.setAlignment(Pos.CENTER);
      controlsBar.setSpacing(6);
   }

   private void createBrowser() {
      browser = new WebView ();
      browser.setPrefSize(1000.0, 600.0);
      // Allow switching into and out of full screen with F11 key.
      root.setOnKeyPressed((KeyEvent ev) -> {
         if (ev.getCode() == KeyCode.F11) {
            fullScreen = !fullScreen;
            primaryStage.setFullScreen(fullScreen);
            if (fullScreen) {
               root.setTop(null);
            } else {
               root.setTop(controlsBar);
            }
         }
      });
      // Configure the browser.
      WebEngine webEngine = browser.getEngine();
      webEngine.setJavaScriptEnabled(true);
      webEngine.setUserAgent("FXViewer");
      webEngine.load(homePage);
      // Pass alerts to processAlert().
      webEngine.setOnAlert((WebEvent<String> ev) -> {
         processAlert(appletView, ev.getData());
      });
   }

   private void processAlert (AppletView view, String data) {
      view.updateApplet(data);
   }

   /**
    * Used by launch() in main(): start() reads the command line.
    */
   public FXViewer () {
      this((String) null);
   }

   public FXViewer (Map<String, String> parameters) {
      this.parameters = parameters;
   }

   public FXViewer (String homePage) {
      this.homePage = homePage;
      appletHeightProperty = new SimpleDoubleProperty ();
      setAppletHeight(12);
      webPages = null;
   }

   public FXViewer (WebPage startPage, WebPage... otherPages) {
      homePage = startPage.getUrl();
      appletHeightProperty = new SimpleDoubleProperty ();
      setAppletHeight(12);
      webPages = FXCollections.observableArrayList();
      webPages.add(startPage);
      webPages.addAll(Arrays.asList(otherPages));
   }

   /**
    * Construct the GUI elements.
    * Execute an application if that is the behavior specified in the
    * parameters map. This is used to display a standalone applet.
    */
   @Override
   public void start(Stage primaryStage) throws Exception {
      if (parameters == null && homePage == null && webPages == null) {
         // Made by main(): --app=<class> runs that applet, otherwise the
         // first unnamed parameter is the home page.
         Map<String, String> named = getParameters().getNamed();
         if (named.containsKey("app")) {
            parameters = named;
         } else {
            homePage = getParameters().getUnnamed().get(0);
         }
      }
      if (parameters != null) {
         //no window, just an applet
         String app = parameters.get("app");
         Application applet;
         try {
            applet = (Application) Class.forName(app)
               .newInstance();
            applet.start(primaryStage);
         } catch (ClassNotFoundException | IllegalAccessException | InstantiationException ex) {
            String message = ex.getMessage();
            message = message == null ? "" : ": " + message;
            Parent errorRoot = AppletData.createErrorRoot(ex.getClass().getName() + message);
            Scene errorScene = new Scene (errorRoot);
            errorScene.getStylesheets().add("base/style.css");
            primaryStage.setScene(errorScene);
            primaryStage.show();
         }
         return;
      }
      this.primaryStage = primaryStage;
      // Build the GUI.
      root = new BorderPane();
      root.setPrefSize(1000, 800);
      createControlsBar();
      appletView = new AppletView(root.widthProperty(), appletHeightProperty);
      createBrowser();
      if (webPages != null) {
         setWebPage();
      }
      root.setTop (controlsBar);
      root.setCenter (browser);
      root.setBottom (appletView.getView());
      Scene theScene = new Scene (root);
      theScene.getStylesheets().add("base/style.css");
      primaryStage.setScene(theScene);
      primaryStage.setFullScreenExitHint(""); // No message at all!
      primaryStage.show();
   }
   
   public void setAppletHeight(double appletHeight) {
      this.appletHeight = appletHeight;
      appletHeightProperty.setValue(appletHeight * 14);
   }

   public static void main(String[] args) {
      launch(args);
   }
}
