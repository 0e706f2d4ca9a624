package controls.numeric;

import javafx.application.Application;
import javafx.beans.Observable;
import javafx.beans.value.ObservableValue;
import javafx.scene.Scene;
import javafx.scene.control.Spinner;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

/**
 * This program demonstrates the use of Spinner.
 */
public class Spinner1 extends Application {
   @Override
   public void start(Stage primaryStage) {
      // Prepare a responder user interface element.
      TextArea responder = new TextArea();
      responder.setEditable(false);
      responder.setPromptText("<Nothing yet.>");
      
      // Prepare a spinner.
      // The type of this spinner is a Number so
      // one constructor (Spinner(min, max, initial-value)) can be used
      // for doubles and integers.
      
      Spinner <Number> theSpinner = new Spinner<Number>(0, 20, 10);
      ObservableValue<Number> value = theSpinner.valueProperty();
      value.addListener((Observable ov) -> {
         responder.setText("Spinner value is " + value.getValue());
      });

      BorderPane root = new BorderPane();
      root.setLeft(theSpinner);
      root.setCenter(responder);


      Scene scene = new Scene(root);
      primaryStage.setTitle("Spinner");
      primaryStage.setScene(scene);
      primaryStage.show();
   }

   public static void main(String[] args) {
      launch(args);
   }
}
