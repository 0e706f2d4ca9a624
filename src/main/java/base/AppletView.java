/*
 * Keeps one AppletData per placeholder ID and stacks each applet root in a StackPane shown through
 * a SubScene sized by the bound width and height. Alert text enters through updateApplet: the
 * first text for an ID creates the applet, and later texts only update it.
 */
package base;

import java.util.HashMap;
import java.util.Map;

import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.SubScene;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;

public class AppletView {
   private final Map<String, AppletData> applets = new HashMap<> ();
   private SubScene view;
   private StackPane appletHolder = new StackPane ();
   
   public AppletView(ObservableValue<Number> width, ObservableValue<Number> height) {
      view = new SubScene(appletHolder, 1000.0, 200.0);
      view.widthProperty().bind(width);
      view.heightProperty().bind(height);
      appletHolder.getStyleClass().add("applet-holder");
      // Negative infinity is the value of Region.USE_PREF_SIZE, so the pane grows no taller than
      // its preferred height.
      appletHolder.setMaxHeight(Double.NEGATIVE_INFINITY);
      appletHolder.getChildren().add(new Label ("Applet Pane"));
   }
   
   public void setStyle(String style) {
      appletHolder.setStyle(style);
   }
   
   public void initialize(ObservableValue<Number> width, ObservableValue<Number> height) {
      if (view != null) {
         // It has already been initialized.
         return;
      }
      appletHolder = new StackPane ();
      view = new SubScene(appletHolder, 1000.0, 200.0);
      view.widthProperty().bind(width);
      view.heightProperty().bind(height);
      appletHolder.getStyleClass().add("applet-holder");
      appletHolder.setMaxHeight(Double.NEGATIVE_INFINITY);
      appletHolder.getChildren().add(new Label ("Applet Pane"));
   }
   
   public void hideAllApplets() {
      // Applets stay in the map, so a later alert for the same ID reuses them.
      applets.values().stream().forEach((applet) -> { applet.setVisible(false); });
   }
   
   public void updateApplet(String alertText) {
      String placeholderID = AppletData.getPlaceholderID(alertText);
      // Alerts without a placeholderID give a null key, which HashMap accepts, so they all share
      // one entry.
      AppletData appletData = applets.get(placeholderID);
      if (appletData == null) {
         appletData = new AppletData(alertText);
         applets.put(placeholderID, appletData);
         // An AppletData that failed still holds an error root, so a node is added here.
         appletHolder.getChildren().add(appletData.getAppletRoot());
      } else {
         appletData.update(alertText);
      }
   }
   
   public Node getView() {
      return view;
   }
}
