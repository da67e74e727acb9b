/*
 * Keeps an ArrayList as the real storage and copies its size into the inherited AtomicInteger
 * after every operation that can change the length. size() and isEmpty() then read the counter
 * instead of the list. Lookups, set, toArray, equals, hashCode and toString go straight to the
 * ArrayList. Iterators, list iterators and sub-lists come from the inner View.
 */
package app.tracked;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * List backed by an {@link ArrayList} whose size is mirrored in the atomic integer value.
 */
public final class SizedList extends AtomicInteger implements List, RandomAccess {

   private static final long serialVersionUID = 3972397474470203923L;

   /**
    * The backing list. Changes made directly to it bypass the counter, so size() can then differ
    * from items.size().
    */
   final ArrayList items = new ArrayList();

   @Override
   @SuppressWarnings("unchecked")
   public boolean add(final Object object) {
      final boolean result = items.add(object);
      // The counter is written after the list changes. lazySet is an ordered store that other
      // threads may observe with a delay.
      lazySet(items.size());
      return result;
   }

   @Override
   @SuppressWarnings("unchecked")
   public boolean addAll(final Collection collection) {
      final boolean result = items.addAll(collection);
      lazySet(items.size());
      return result;
   }

   @Override
   public void clear() {
      items.clear();
      // The list is now empty, so the count is set to 0 directly.
      lazySet(0);
   }

   @Override
   public boolean contains(final Object object) {
      return items.contains(object);
   }

   @Override
   public boolean containsAll(final Collection c) {
      return items.containsAll(c);
   }

   @Override
   public boolean equals(final Object obj) {
      // Another SizedList is compared by contents. Any other object goes to ArrayList.equals,
      // which accepts any List with equal elements in the same order.
      if (obj instanceof SizedList) {
         return items.equals(((SizedList)obj).items);
      }

      return items.equals(obj);
   }

   @Override
   public Object get(final int index) {
      return items.get(index);
   }

   @Override
   public int hashCode() {
      // AtomicInteger keeps Object's identity hashCode, so this override bases hashing on the
      // elements to match equals.
      return items.hashCode();
   }

   @Override
   public int indexOf(final Object object) {
      return items.indexOf(object);
   }

   @Override
   public boolean isEmpty() {
      return get() == 0;
   }

   @Override
   public Iterator iterator() {
      return new View().iterator();
   }

   @Override
   public int lastIndexOf(final Object object) {
      return items.lastIndexOf(object);
   }

   @Override
   public ListIterator listIterator() {
      return new View().listIterator();
   }

   @Override
   public boolean remove(final Object obj) {
      final boolean result = items.remove(obj);
      lazySet(items.size());
      return result;
   }

   @Override
   public boolean removeAll(final Collection c) {
      final boolean result = items.removeAll(c);
      lazySet(items.size());
      return result;
   }

   @Override
   public boolean retainAll(final Collection c) {
      final boolean result = items.retainAll(c);
      lazySet(items.size());
      return result;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object set(final int index, final Object object) {
      // Replacing an element keeps the size, so the counter is left alone.
      return items.set(index, object);
   }

   @Override
   public int size() {
      return get();
   }

   @Override
   public List subList(final int start, final int end) {
      return new View().subList(start, end);
   }

   @Override
   public Object[] toArray() {
      return items.toArray();
   }

   @Override
   public String toString() {
      return items.toString();
   }

   @Override
   public ListIterator listIterator(final int index) {
      return new View().listIterator(index);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object[] toArray(final Object[] array) {
      return items.toArray(array);
   }

   @Override
   @SuppressWarnings("unchecked")
   public void add(final int index, final Object object) {
      items.add(index, object);
      lazySet(items.size());
   }

   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   public boolean addAll(final int index, final Collection object) {
      final boolean result = items.addAll(index, object);
      lazySet(items.size());
      return result;
   }

   @Override
   public Object remove(final int index) {
      final Object result = items.remove(index);
      lazySet(items.size());
      return result;
   }

   /**
    * Iterators and sub-lists are taken from this view, so removals and insertions through them go
    * through the mutators of this class and keep the count.
    */
   private final class View extends AbstractList {
      @Override
      public Object get(final int index) {
         return items.get(index);
      }

      @Override
      public int size() {
         // Reads the list directly rather than the counter, so the view's index checks see the
         // true length.
         return items.size();
      }

      @Override
      public Object set(final int index, final Object object) {
         return SizedList.this.set(index, object);
      }

      @Override
      public void add(final int index, final Object object) {
         SizedList.this.add(index, object);
      }

      @Override
      public Object remove(final int index) {
         return SizedList.this.remove(index);
      }
   }
}
