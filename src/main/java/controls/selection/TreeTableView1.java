/*
 * Builds a window with a drop-down of four fixed strings and a read-only log under it. A listener
 * on the selected item adds a line such as "Item 2 selected." for each change. selectFirst runs
 * after the listener is in place, so the log opens with the first item's line already shown.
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
 * Selection demonstration titled <code>TreeTableView</code>, currently built
 * on a <code>ChoiceBox</code>.
 *
 */
public class TreeTableView1 extends Application {

    @Override
    public void start(Stage primaryStage) {
        TextArea responder = new TextArea();
        responder.setEditable(false);
        responder.setPromptText("<Nothing yet.>");
        ChoiceBox<String> theTreeTableView = new ChoiceBox<>();
        theTreeTableView.getItems()
                        .addAll("Item 1", "Item 2", "Item 3", "Item 4");
        SingleSelectionModel<String> model
            = theTreeTableView.getSelectionModel();
        ObservableValue<String> item = model.selectedItemProperty();
        // With one parameter this lambda is an invalidation listener; the getValue() call inside
        // revalidates the property so later changes still notify.
        item.addListener(ev -> {
            responder.setText(
                responder.getText() + item.getValue() + " selected.\n");
            // Scrolls to the bottom so the latest entry remains visible as the log grows.
            responder.setScrollTop(Double.MAX_VALUE);
        });
        model.selectFirst();
        BorderPane root = new BorderPane();
        root.setTop(theTreeTableView);
        root.setCenter(responder);
        Scene scene = new Scene(root);
        primaryStage.setTitle("TreeTableView");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
