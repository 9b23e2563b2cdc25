/*
 * Holds one AIT application entry, its control code and URL, and moves it through an Android
 * Parcel. writeToParcel writes the URL string and then the int control code, and CREATOR reads
 * them back in that same order, so the two methods must change together.
 */
package ait;

import android.os.Parcel;
import android.os.Parcelable;

import b.n1_2;
import metadata.Section;

/** Application information table (AIT) entry. */
@Deprecated
public final class AitEntry implements Section.Descriptor {

  /** Application control code. */
  public final int controlCode;

  /** URL of the application. */
  public final String url;

  public AitEntry(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  // Parcelable implementation.
  public static final Parcelable.Creator<AitEntry> CREATOR =
      new Parcelable.Creator() {

        @Override
        public AitEntry createFromParcel(Parcel in) {
          String url = in.readString();
          // Throws NullPointerException when the parcel held a null string, so a null URL written
          // out fails when it is read back.
          url.getClass();
          int controlCode = in.readInt();
          return new AitEntry(controlCode, url);
        }

        @Override
        public AitEntry[] newArray(int size) {
          return new AitEntry[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url);
    dest.writeInt(controlCode);
  }

  @Override
  public String toString() {
    return n1_2.a(new StringBuilder().append("Ait(").append("controlCode=").append(controlCode).append(",url="), url, ")");
  }
}
