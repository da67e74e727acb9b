/*
 * Checks that SizedList's size stays right when items are removed indirectly: removeIf drops "b"
 * from three items and must leave a size of 2, and clearing a sublist that spans the whole list
 * must leave it empty.
 */
package app.tracked;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The mirrored count follows removals made through the list's iterator and its views. */
public class SizedListTest {

    @Test
    public void removeIfThroughTheIteratorUpdatesTheSize() {
        SizedList list = new SizedList();
        list.addAll(Arrays.asList("a", "b", "c"));
        list.removeIf("b"::equals);
        assertEquals(2, list.size());
    }

    @Test
    public void clearingASubListEmptiesTheList() {
        SizedList list = new SizedList();
        list.addAll(Arrays.asList("a", "b"));
        list.subList(0, 2).clear();
        assertTrue(list.isEmpty());
    }
}
