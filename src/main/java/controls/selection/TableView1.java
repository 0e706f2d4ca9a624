/*
 * Shows a table of three fixed people, with name and phone columns, beside a read-only text area.
 * Each selection replaces the area's text with the chosen person instead of appending to it.
 * Nothing is selected at start, so the prompt text shows until the first row is picked.
 */
package controls.selection;

import javafx.application.Application;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.control.MultipleSelectionModel;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

/**
 * Test/demonstration of the <code>TableView</code> control.
 *
 */
public class TableView1 extends Application {

    /**
     * Public and static with public getters because PropertyValueFactory looks up getName and
     * getPhone by reflection from the names given to the columns.
     */
    public static class Person {

        private final String name;
        private final String phone;

        private Person(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The listener concatenates the selected Person into a string, so this makes the text
         * read, for example, "Bob selected."
         */
        @Override
        public String toString() {
            return name;
        }
    }

    private final ObservableList<Person> data
        = FXCollections.observableArrayList(
            new Person("Alice", "555-0101"),
            new Person("Bob", "555-0102"),
            new Person("Carol", "555-0103")
        );

    @Override
    public void start(Stage primaryStage) {
        TextArea responder = new TextArea();
        responder.setEditable(false);
        responder.setPromptText("<Nothing yet.>");
        TableColumn<Person, String> nameCol = new TableColumn<>("Name");
        nameCol.setMinWidth(100);
        // The string "name" maps to getName(); a mismatched name would leave this column's cells
        // empty.
        nameCol.setCellValueFactory(new PropertyValueFactory<>("name"));
        TableColumn<Person, String> phoneCol = new TableColumn<>("Phone");
        phoneCol.setMinWidth(150);
        phoneCol.setCellValueFactory(new PropertyValueFactory<>("phone"));
        TableView<Person> theTableView = new TableView();
        theTableView.setItems(data);
        theTableView.getColumns().add(nameCol);
        theTableView.getColumns().add(phoneCol);
        MultipleSelectionModel<Person> model
            = theTableView.getSelectionModel();
        ObservableValue<Person> item = model.selectedItemProperty();
        // Each selection overwrites the text. If the selection is cleared, getValue() returns null
        // and string concatenation yields "null selected."
        item.addListener(
            ev -> responder.setText(item.getValue() + " selected.\n"));
        BorderPane root = new BorderPane();
        // Placed on the left so the table keeps its preferred width while the text area fills the
        // remaining center space.
        root.setLeft(theTableView);
        root.setCenter(responder);
        Scene scene = new Scene(root);
        primaryStage.setTitle("TableView");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
