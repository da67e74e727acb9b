package sequences;

/**
 * Has no members, so it adds no state or behaviour to subclasses.
 */
abstract class SequenceBase {
}
