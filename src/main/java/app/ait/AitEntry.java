/*
 * Immutable metadata entry pairing a control code with the URL built by AitTableParser; toString
 * renders, for example, Ait(controlCode=1,url=ab/c).
 */
package app.ait;

import androidx.media3.common.Metadata;


public final class AitEntry implements Metadata.Entry {

  public final int controlCode;

  public final String url;

  public AitEntry(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Ait(controlCode=");
    sb.append(this.controlCode);
    sb.append(",url=");
    return sb.append(url).append(")").toString();
  }
}
