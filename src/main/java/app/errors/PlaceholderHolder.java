/*
 * Empty package-private final class with no members.
 */
package app.errors;

final class PlaceholderHolder {
}
