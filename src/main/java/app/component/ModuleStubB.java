/*
 * Empty abstract class with no fields or methods of its own.
 */
package app.component;

public abstract class ModuleStubB {
}
