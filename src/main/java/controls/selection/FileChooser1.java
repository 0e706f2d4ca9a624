/*
 * Opens a window with a drop-down of four fixed strings above a read-only text log. A listener on
 * the selected item appends one line per change. The first item is selected only after the
 * listener is attached, so the log starts with "Item 1 selected."
 */
package controls.selection;

import javafx.application.Application;
import javafx.beans.value.ObservableValue;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.SingleSelectionModel;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

/**
 * Selection demonstration titled <code>FileChooser</code>, currently built
 * on a <code>ChoiceBox</code>.
 *
 */
public class FileChooser1 extends Application {

    @Override
    public void start(Stage primaryStage) {
        TextArea responder = new TextArea();
        responder.setEditable(false);
        responder.setPromptText("<Nothing yet.>");
        ChoiceBox<String> theFileChooser = new ChoiceBox<>();
        theFileChooser.getItems()
                      .addAll("Item 1", "Item 2", "Item 3", "Item 4");
        SingleSelectionModel<String> model = theFileChooser.getSelectionModel();
        ObservableValue<String> item = model.selectedItemProperty();
        // The one-argument lambda is an invalidation listener. Calling item.getValue() inside it
        // revalidates the property, so it fires again on every later change.
        item.addListener(ev -> {
            responder.setText(
                responder.getText() + item.getValue() + " selected.\n");
            // Scrolls the log to its end so the newest line stays in view.
            responder.setScrollTop(Double.MAX_VALUE);
        });
        model.selectFirst();
        BorderPane root = new BorderPane();
        root.setTop(theFileChooser);
        root.setCenter(responder);
        Scene scene = new Scene(root);
        primaryStage.setTitle("FileChooser");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
