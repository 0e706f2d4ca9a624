package layout;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

/**
 * Demonstration of how an <code>HBox</code> lays out its children. Pressing
 * or dragging the mouse resizes the box.
 *
 */
public class HBox1 extends Application {

    @Override
    public void start(Stage primaryStage) {
        HBox hbox = new HBox(
            Helper.createItem("One", "item"),
            Helper.createItem("Two", "item"),
            Helper.createItem("Three", "item")
        );
        Scene scene = new Scene(
            Helper.createSizerPane(hbox, "layout/layout.css"), 500, 300);
        primaryStage.setTitle("HBox");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
