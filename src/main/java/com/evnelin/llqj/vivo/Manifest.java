/*
 * Declares one permission name string, nested in a permission class, so code can refer to it by
 * constant.
 */
package com.evnelin.llqj.vivo;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.evnelin.llqj.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
