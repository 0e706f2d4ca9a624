/*
 * Builds a window whose menu bar drives two text areas through JavaFX property bindings rather
 * than by writing text into them. Menu clicks and selection states change small property objects,
 * Counter and Bool. Each of these carries a string expression made from a fixed prefix, its
 * current value and a suffix. The text areas are bound to concatenations of those expressions, so
 * they re-render on every change.
 */
package menus;

import javafx.application.Application;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.TextArea;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

public class Menus extends Application {
    @Override
    public void start(Stage primaryStage) {
// TEXT AREAS
// Simple Item Responder
        TextArea simpleItemResponder = new TextArea();
        Counter counter1 = new Counter("Item1 has been clicked ", " times.\n");
        Counter counter2 = new Counter("Item2 has been clicked ", " times.\n");
        // Once bound, this text can no longer be set by hand. With both counters at 0 it reads
        // "Item1 has been clicked 0 times." followed by the same line for Item2.
        simpleItemResponder.textProperty().bind(counter1.textExpression.concat(counter2.textExpression));

// Check Radio Item Responder
        TextArea checkRadioResponder = new TextArea();
        Bool checkBool = new Bool("Check Item selected value is ", ".\n");
        Bool radioBool1 = new Bool("Radio Item 1 selected value is ", ".\n");
        Bool radioBool2 = new Bool("Radio Item 2 selected value is ", ".\n");
        checkRadioResponder.textProperty()
                .bind(checkBool.textExpression.concat(radioBool1.textExpression).concat(radioBool2.textExpression));

// Horizontal container with both TextAreas:
        HBox responders = new HBox(simpleItemResponder, checkRadioResponder);
        responders.setSpacing(2);
        responders.setPadding(new Insets(2));

// MENU ITEMS
        Menu menu1 = new Menu("Some Items");
// CheckMenuItem:
        CheckMenuItem checkItem = new CheckMenuItem("Check Item");
        // This is a one-way bind: the Bool follows the check item's selection, so ticking it turns
        // the first line of the right-hand area from false to true.
        checkBool.bind(checkItem.selectedProperty());

// Submenu for Simple Items
        Menu submenu = new Menu("Simple Items");
// Simple MenuItem
        MenuItem item1 = new MenuItem("Item 1");
        item1.setOnAction((ev) -> {
            counter1.increment();
        });
        MenuItem item2 = new MenuItem("Item 2");
        item2.setOnAction((ev) -> {
            counter2.increment();
        });

        submenu.getItems().addAll(item1, item2);

        menu1.getItems().addAll(checkItem, new SeparatorMenuItem(), submenu);

// Submenu for Radio Items
        Menu menu2 = new Menu("Radio Items");
// Radio Menu Item 1
        RadioMenuItem radioItem1 = new RadioMenuItem("Radio Item 1");
        radioBool1.bind(radioItem1.selectedProperty());
// Radio Menu Item 2
        RadioMenuItem radioItem2 = new RadioMenuItem("Radio Item 2");
        radioBool2.bind(radioItem2.selectedProperty());

// Linking Radio Menu Items 1 & 2
        ToggleGroup toggleGroup = new ToggleGroup();
        // The group makes selection exclusive, so choosing Radio Item 2 deselects Radio Item 1 and
        // both lines change at once. Before any choice, neither item is selected and both lines
        // read false.
        toggleGroup.getToggles().addAll(radioItem1, radioItem2);

        menu2.getItems().addAll(radioItem1, radioItem2);

// MenuBar
        MenuBar menuBar = new MenuBar();
        menuBar.getMenus().addAll(menu1, menu2);

// FINAL ASSEMBLING
// Creating a root with BorderPane layout:
        BorderPane root = new BorderPane();
        root.setTop(menuBar);
        root.setCenter(responders);

        Scene scene = new Scene(root);

        primaryStage.setTitle("Menus");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }

    /**
     * A boolean property, starting false, that also exposes a live text form. asString() returns a
     * binding that tracks the value, so textExpression follows every change.
     */
    private class Bool extends SimpleBooleanProperty {
        private final StringExpression textExpression;

        private Bool(String prefix, String suffix) {
            super();
            this.textExpression = new SimpleStringProperty(prefix).concat(this.asString()).concat(suffix);
        }
    }

    /**
     * An integer property, starting at 0, with the same live text form as Bool.
     */
    private class Counter extends SimpleIntegerProperty {
        private final StringExpression textExpression;

        private Counter(String prefix, String suffix) {
            super();
            this.textExpression = new SimpleStringProperty(prefix).concat(this.asString()).concat(suffix);
        }

        private void increment() {
            // setValue fires change notifications, so the bound text area updates; for example,
            // the first click on Item 1 changes its line from 0 to 1.
            this.setValue(this.getValue() + 1);
        }
    }
}
