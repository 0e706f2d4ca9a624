package base;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Application;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * This class is intended to isolate the details of constructing and manipulating
 * JavaFX applets so that they may be placed in an AppletView.
 */
public class AppletData {
   private static final String matchExpression =
      "(?m)^([\\S&&[^:]]+)[\\s]*:[\\s]*([\\S]+)[\\s]*$";
   private static final Pattern matchPattern = Pattern.compile(matchExpression);
   private String placeholderID;
   private Parent appletRoot;
   private String appClassName;
   
   private static String parseData(String alertText, String valueName) {
      Matcher matcher = matchPattern.matcher(alertText);
      while (matcher.find()) {
         String name = matcher.group(1);
         if (valueName.equals(name)) {
            return matcher.group(2);
         }
      }
      return null;
   }
   
   public static String getPlaceholderID(String alertText) {
      return parseData(alertText, "placeholderID");
   }

   public static Parent createErrorRoot(String message) {
      Parent errorRoot = new StackPane(new Label(message));
      errorRoot.getStyleClass().add("error-root");
      return errorRoot;
   }

   public AppletData(String data) {
      // First, determine from the data string what application is being created.
      appClassName = parseData(data, "app");
      if (appClassName == null) {
         appletRoot = createErrorRoot("object tag has no app <param> tag");
         return;
      }
      // Second, get a placeholderID.
      placeholderID = parseData(data, "placeholderID");
      if (placeholderID == null) {
         appletRoot = createErrorRoot(appClassName + 
            ": object tag has no placeholderID <param> tag");
         return;
      }
      // Third, use reflection to create an instance of the application.
      Application app;
      try {
         app = Class.forName(appClassName, false, AppletData.class.getClassLoader())
            .asSubclass(Application.class)
            .newInstance();
      } catch (ClassNotFoundException | IllegalAccessException | InstantiationException
            | ClassCastException ex) {
         String message = ex.getMessage();
         message = message == null ? "" : ": " + message;
         appletRoot = createErrorRoot(ex.getClass().getName() + message);
         return;
      }
      // Fourth, get the root from the started stage, then remove the scene
      // from the stage; the root is saved in the appletRoot field.
      Stage appletStarter = new Stage(StageStyle.TRANSPARENT);
      try {
         app.start(appletStarter);
         appletRoot = appletStarter.getScene().getRoot();
         appletStarter.setScene(null);
         appletStarter.hide();
         appletStarter.toBack();
      } catch (Exception ex) {
         appletRoot = createErrorRoot(appClassName + ": " + ex.getClass().getName() + 
            ": " + ex.getMessage());
      }
      // Make the applet visible.
      appletRoot.setVisible(true);
   }

   public final void update(String data) {
      Matcher matcher = matchPattern.matcher(data);
      while (matcher.find()) {
         String name = matcher.group(1);
         String value = matcher.group(2);
         if ("visible".equals(name)) {
            appletRoot.setVisible(Boolean.parseBoolean(value));
         }
      }
   }
   
   public String getPlaceholderID () {
      return placeholderID;
   }

   public String getApp() {
      return appClassName;
   }

   public boolean isVisible () {
      return appletRoot.isVisible();
   }

   public void setVisible(boolean visible) {
      appletRoot.setVisible(visible);
   }
   
   public Parent getAppletRoot() {
      return appletRoot;
   }
}
