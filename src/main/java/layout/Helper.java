package layout;

import javafx.event.EventHandler;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

/**
 * Helper functions for the examples of this package.
 *
 */
public class Helper {

    /**
     * Creates a labeled stack pane for use in constructing complex layouts.
     *
     * @param labelText The text for the {@link Label}.
     * @param styleClass Zero or more strings giving the CSS style classes for
     * the region.
     * @return The created stack pane.
     */
    public static Region createItem(String labelText, String... styleClass) {
        StackPane item = new StackPane(new Label(labelText));
        // With no style classes given, the StackPane keeps only its default class.
        item.getStyleClass().addAll(styleClass);
        return item;
    }

    /**
     * Creates a <em>sizer</em> node containing a given node.
     * Pressing or dragging the mouse on the sizer
     * causes a resize of the sized node.
     *
     * @param content A content node to be sized.
     * @param styleSheet Zero or more strings giving the names of stylesheets
     * to install on the sized content.
     * @return The created sizer pane.
     */
    public static Parent createSizerPane(
            Region content, String... styleSheet
    ) {
        content.getStyleClass().add("sized-content");
        // The stylesheets go on the content, not the sizer, so they style only the sized subtree.
        content.getStylesheets().addAll(styleSheet);
        AnchorPane sizer = new AnchorPane(content);
        EventHandler<MouseEvent> setContentSize = ev -> {
            // Anchors are distances from the sizer's right and bottom edges, so the content's
            // lower-right corner follows the pointer. For example, a sizer 400 wide with the
            // pointer at x=150 gives a right anchor of 250 and content 150 wide. Dragging past the
            // sizer's edge gives a negative anchor.
            double right = sizer.getWidth() - ev.getX();
            double bottom = sizer.getHeight() - ev.getY();
            AnchorPane.setRightAnchor(content, right);
            AnchorPane.setBottomAnchor(content, bottom);
            // Top and left are pinned to 0 so only the lower-right corner moves. Before the first
            // press no anchors are set at all.
            AnchorPane.setTopAnchor(content, 0.0);
            AnchorPane.setLeftAnchor(content, 0.0);
        };
        // The same handler runs on press as well as drag, so a single click resizes without any
        // dragging.
        sizer.setOnMousePressed(setContentSize);
        sizer.setOnMouseDragged(setContentSize);
        return sizer;
    }
}
