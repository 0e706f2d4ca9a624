/*
 * Shows a drop-down of four fixed strings over a read-only log that gains one line per selection
 * change. A listener on the selection model's selected item does the appending. It is registered
 * before selectFirst is called, so the initial selection of "Item 1" is logged too.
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
 * Selection demonstration titled <code>Pagination</code>, currently built
 * on a <code>ChoiceBox</code>.
 *
 */
public class Pagination1 extends Application {

    @Override
    public void start(Stage primaryStage) {
        TextArea responder = new TextArea();
        responder.setEditable(false);
        responder.setPromptText("<Nothing yet.>");
        ChoiceBox<String> thePagination = new ChoiceBox<>();
        thePagination.getItems()
                     .addAll("Item 1", "Item 2", "Item 3", "Item 4");
        SingleSelectionModel<String> model = thePagination.getSelectionModel();
        ObservableValue<String> item = model.selectedItemProperty();
        // This is an invalidation listener; because it reads item.getValue() each time, the
        // property is revalidated and keeps notifying on every change.
        item.addListener(ev -> {
            responder.setText(
                responder.getText() + item.getValue() + " selected.\n");
            // Pushes the scroll position to the bottom after each append.
            responder.setScrollTop(Double.MAX_VALUE);
        });
        model.selectFirst();
        BorderPane root = new BorderPane();
        root.setTop(thePagination);
        root.setCenter(responder);
        Scene scene = new Scene(root);
        primaryStage.setTitle("Pagination");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
