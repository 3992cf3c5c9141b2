/*
 * Holds four integer resource identifiers as static constants; the first two values are
 * consecutive, and so are the last two.
 */
package app.resources.second;

public final class ResourceIdsSecond {

  public static final int firstResourceId = 2131231084;

  public static final int secondResourceId = 2131231085;

  public static final int thirdResourceId = 2131231188;

  public static final int fourthResourceId = 2131231189;
}
