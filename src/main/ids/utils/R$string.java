/*
 * Holds integer resource identifiers for string entries, and the private constructor prevents
 * creating instances.
 */
package com.ralbenex.utils;

public final class R$string {
  public static final int album_recently = 2131755047;

  public static final int finish = 2131755112;

  public static final int max_select = 2131755232;

  private R$string() {
  }
}
