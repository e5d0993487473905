/*
 * Marked deprecated; it adds no members to LegacyBase.
 */
package unnamed;

@Deprecated
public final class LegacyStub extends LegacyBase {}
