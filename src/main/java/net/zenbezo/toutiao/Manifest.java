/*
 * Holds the full names of three custom permissions as string constants, each under the
 * "net.zenbezo.toutiao.shiyan" prefix.
 */
package net.zenbezo.toutiao;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.zenbezo.toutiao.shiyan.permission.C2D_MESSAGE";

    public static final String MESSAGE = "net.zenbezo.toutiao.shiyan.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "net.zenbezo.toutiao.shiyan.permission.MIPUSH_RECEIVE";
  }
}
