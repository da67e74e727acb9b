/*
 * Empty abstract class that declares no members for subclasses to inherit.
 */
package pl.torrevex.data.local.repositories;

public abstract class RepositoryMarker {
}
