/*
 * Checks that apps showing a ChoiceBox on top and a log TextArea in the centre log both the first
 * item at start and each later choice, and that TableView1 reports the chosen row by name.
 */
package controls.selection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import base.Fx;
import javafx.application.Application;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import org.junit.jupiter.api.Test;

class SelectionTest {

    @Test
    void choicesAreLogged() throws Exception {
        // The three apps are run in turn on their own stages with the same expectations, since
        // each is expected to show the same choices and log lines.
        for (Application app : new Application[] {
                new FileChooser1(), new Pagination1(), new TreeTableView1()}) {
            String log = Fx.call(() -> {
                BorderPane root = (BorderPane) Fx.start(app);
                TextArea responder = (TextArea) root.getCenter();
                String first = responder.getText();
                ((ChoiceBox<?>) root.getTop()).getSelectionModel().select(2);
                return first + "|" + responder.getText();
            });
            // The app's class name is the failure message, naming which of the three apps broke.
            assertEquals("Item 1 selected.\n|Item 1 selected.\nItem 3 selected.\n",
                         log, app.getClass().getName());
        }
    }

    @Test
    void tableRowIsReported() throws Exception {
        String text = Fx.call(() -> {
            BorderPane root = (BorderPane) Fx.start(new TableView1());
            TableView<?> table = (TableView<?>) root.getLeft();
            // Row index 1 is the second row, expected to be Bob.
            table.getSelectionModel().select(1);
            return ((TextArea) root.getCenter()).getText();
        });
        assertEquals("Bob selected.\n", text);
    }
}
