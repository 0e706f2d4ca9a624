/*
 * Starts Menus, fires and selects menu items, and checks the two text areas that report them: the
 * left one shows click counts, the right one logs selection changes.
 */
package menus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import base.Fx;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import org.junit.jupiter.api.Test;

class MenusTest {

    @Test
    void itemsAreCountedAndStatesShown() throws Exception {
        String[] texts = Fx.call(() -> {
            BorderPane root = (BorderPane) Fx.start(new Menus());
            MenuBar bar = (MenuBar) root.getTop();
            Menu someItems = bar.getMenus().get(0);
            // The third entry of the first menu is a submenu; its first item is fired twice.
            Menu simpleItems = (Menu) someItems.getItems().get(2);
            simpleItems.getItems().get(0).fire();
            simpleItems.getItems().get(0).fire();
            ((CheckMenuItem) someItems.getItems().get(0)).setSelected(true);
            Menu radioItems = bar.getMenus().get(1);
            ((RadioMenuItem) radioItems.getItems().get(0)).setSelected(true);
            ((RadioMenuItem) radioItems.getItems().get(1)).setSelected(true);
            HBox responders = (HBox) root.getCenter();
            return new String[] {
                ((TextArea) responders.getChildren().get(0)).getText(),
                ((TextArea) responders.getChildren().get(1)).getText()};
        });
        // The left text shows one line per item with its current count rather than one line per
        // click, so two clicks read "2 times" and the unclicked item "0 times".
        assertEquals("Item1 has been clicked 2 times.\n"
                     + "Item2 has been clicked 0 times.\n", texts[0]);
        assertEquals("Check Item selected value is true.\n"
                     + "Radio Item 1 selected value is false.\n"
                     + "Radio Item 2 selected value is true.\n", texts[1]);
    }
}
