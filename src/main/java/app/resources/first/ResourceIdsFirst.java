/*
 * Holds three integer resource identifiers as compile-time constants, which Java copies into each
 * class that reads them.
 */
package app.resources.first;

public final class ResourceIdsFirst {

  public static final int firstResourceId = 2131230916;

  public static final int secondResourceId = 2131231120;

  public static final int thirdResourceId = 2131231234;
}
