/*
 * Builds three kinds of Intent whose action, data URI and package come from decoded strings.
 * buildIntent puts its action argument and an optional second argument into query parameters of a
 * decoded base URI rather than into the intent's action. packageIntent wraps a package name in an
 * opaque URI, and settingsIntent targets a fixed package. The static block parses a base URI and
 * derives a second URI from it by appending two path segments.
 */
package app.errors;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.location.api.StringDecryptor;
import strings.StringTable;

/**
 * Creates intents whose actions, URIs and target packages are stored as encoded strings.
 *
 * <p>The seed checks choose which encoded text is handed to the decoder.
 */
public final class UriIntents {

  private static final Uri baseUri;

  private static final Uri helpUri;

  static {
    int seed = StringTable.seed();
    baseUri = Uri.parse(StringTable.decrypt(3,
        seed * 3 % seed != 0 ? StringDecryptor.decrypt("", 121) : ""));
    Uri.Builder builder = baseUri.buildUpon();
    int firstPathSeed = StringTable.seed();
    Uri.Builder pathBuilder = builder.appendPath(StringTable.decrypt(5,
        firstPathSeed * 4 % firstPathSeed == 0 ? "" : StringDecryptor.decrypt("", 92)));
    int secondPathSeed = StringTable.seed();
    helpUri = pathBuilder.appendPath(StringTable.decrypt(945,
        secondPathSeed * 3 % secondPathSeed != 0 ? StringDecryptor.decrypt("", 25) : "")).build();
  }

  public static Intent buildIntent(String action, String uri) {
    int seed = StringTable.seed();
    Intent intent = new Intent(StringTable.decrypt(146,
        seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt("", 72)));
    // Integer.parseInt("0") is always 0, so baseKey is always 2709, skipBuilder is always false,
    // and uriBuilder is never null when the query parameters are appended.
    int baseKey = Integer.parseInt("0") != 0 ? 1 : 2709;
    int baseSeed = StringTable.seed();
    String base = StringTable.decrypt(baseKey,
        baseSeed * 2 % baseSeed == 0 ? "" : StringTable.decrypt(117, ""));
    boolean skipBuilder = Integer.parseInt("0") != 0;
    Uri.Builder uriBuilder = skipBuilder ? null : Uri.parse(base).buildUpon();
    int paramSeed = StringTable.seed();
    uriBuilder.appendQueryParameter(StringTable.decrypt(skipBuilder ? 0 : 35 * 47,
        paramSeed * 2 % paramSeed != 0 ? StringDecryptor.decrypt("", 34) : ""), action);
    // The second parameter is added only when uri is neither null nor empty; the action value is
    // added in every case.
    if (!TextUtils.isEmpty(uri)) {
      int querySeed = StringTable.seed();
      uriBuilder.appendQueryParameter(StringTable.decrypt(-16,
          querySeed * 3 % querySeed == 0 ? "" : StringTable.decrypt(47, "")), uri);
    }
    intent.setData(uriBuilder.build());
    int packageSeed = StringTable.seed();
    intent.setPackage(StringTable.decrypt(46,
        packageSeed * 4 % packageSeed != 0 ? StringDecryptor.decrypt("", 44) : ""));
    // FLAG_ACTIVITY_NEW_DOCUMENT makes a started activity open as its own document in the recents
    // list.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    return intent;
  }

  public static Intent packageIntent(String packageName) {
    int seed = StringDecryptor.seed();
    String scheme = seed * 5 % seed != 0 ? StringDecryptor.decrypt("", 70) : "";
    Uri uri =
        Uri.fromParts(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(scheme, 22) : scheme,
            packageName, null);
    int actionSeed = StringDecryptor.seed();
    Intent intent = new Intent(StringDecryptor.decrypt(
        actionSeed * 2 % actionSeed == 0 ? "" : StringTable.decrypt(100, ""), 3233));
    intent.setData(uri);
    return intent;
  }

  public static Intent settingsIntent() {
    int seed = StringDecryptor.seed();
    Intent intent = new Intent(StringDecryptor.decrypt(
        seed * 3 % seed == 0 ? "" : StringTable.decrypt(121, ""), 163));
    boolean skip = Integer.parseInt("0") != 0;
    int packageSeed = skip ? 1 : StringDecryptor.seed();
    intent.setPackage(StringDecryptor.decrypt(
        packageSeed * 2 % packageSeed == 0 ? "" : StringTable.decrypt(86, ""), 589));
    // skip is always false, so the built intent is always returned.
    return skip ? null : intent;
  }

}
