/*
 * Keeps a back-and-forward history over a fixed list of items. next() replays the visited list
 * while position is behind its end, and at the end draws a new item with pickUnvisited and appends
 * it. previous() steps back through the same list. add() appends an item and jumps to it, and
 * clearVisited() resets both the list and the position. The visited list and position are the
 * shared state, and position stays -1 until the first add or next.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HistoryNavigator {

   private List<MediaItem3> items = new ArrayList<>();
   private List<MediaItem3> visited = new ArrayList<>();

   public int position = -1;

   /**
    * The given list is stored as is, so later changes to it change what pickUnvisited can return.
    */
   public HistoryNavigator(List<MediaItem3> items) {
      this.items = items;
   }

   // Picks a random item not yet visited; once all were visited, any item may be picked again.
   private MediaItem3 pickUnvisited() {
      List<MediaItem3> unvisited = new ArrayList<>();
      for (MediaItem3 item : items) {
         // contains compares with equals, so an item equal to a visited one counts as visited.
         if (!visited.contains(item)) {
            unvisited.add(item);
         }
      }
      try {
         if (unvisited.size() > 1) {
            int rand = new Random(System.currentTimeMillis() * System.currentTimeMillis()).nextInt(unvisited.size());
            return unvisited.get(rand);
         } else if (unvisited.size() == 1) {
            return unvisited.get(0);
         } else {
            // With an empty items list nextInt(0) throws, and the fallback items.get(0) below then
            // throws IndexOutOfBoundsException out of the method.
            int rand = new Random(System.currentTimeMillis() * System.currentTimeMillis()).nextInt(items.size());
            return items.get(rand);
         }
      } catch (Exception e) {
         return items.get(0);
      }
   }

   public void clearVisited() {
      visited.clear();
      position = -1;
   }

   public void add(MediaItem3 item) {
      // Appends even when position is behind the end, so entries after the old position stay and
      // position jumps past them to the new item.
      visited.add(item);
      position = visited.size() - 1;
   }

   public MediaItem3 next() {
      // On a fresh or cleared navigator, position -1 equals size - 1 = -1, so the first call picks
      // a new item and sets position to 0.
      if (position == visited.size() - 1) {
         MediaItem3 item = pickUnvisited();
         visited.add(item);
         position = visited.size() - 1;
         return item;
      } else {
         return visited.get(++position);
      }
   }

   public MediaItem3 previous() {
      // At position 0 or -1 nothing is earlier, so null is returned and position is left
      // unchanged.
      if (position > 0) {
         return visited.get(--position);
      } else {
         return null;
      }
   }

}
