// Stand-in for the settings object the Play Billing client is built with, which is also the
// config source of the ads/measurement graph (unnamed/DependencyGraph). It holds no settings.
package unnamed;

public final class AppConfig implements ConfigSource {
}
