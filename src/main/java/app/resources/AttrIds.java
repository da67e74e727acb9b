/*
 * Exposes a single attribute resource id in a public, mutable static field.
 */
package app.resources;

public abstract class AttrIds {
    public static int attrId = 2130903501;
}
