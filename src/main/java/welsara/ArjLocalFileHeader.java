/*
 * Holds the per-entry header fields of an ARJ archive as plain mutable fields and gives them value
 * semantics through toString, equals and hashCode. Every field is protected with no setters, so
 * code in the same package or a subclass fills them in directly; nothing here reads or checks
 * archive bytes. equals compares every field, the name and comment through Objects.equals and the
 * extended headers by content, while hashCode uses only the name.
 */
package welsara;

import java.util.Arrays;
import java.util.Objects;

class ArjLocalFileHeader {
    /** Archiver version number. */
    protected int archiverVersionNumber;

    /** Minimum archiver version for extraction. */
    protected int minVersionToExtract;

    /** Host OS. */
    protected int hostOS;

    /** ARJ flags. */
    protected int arjFlags;

    /**
     * This and the other undocumented int fields are kept as raw numbers with no range checks or
     * conversions; toString prints them in decimal and equals compares them exactly.
     */
    protected int method;

    protected int fileType;

    protected int reserved;

    /**
     * No date decoding is done in this class, so the timestamp fields are only ever printed and
     * compared as raw ints.
     */
    protected int dateTimeModified;

    /** Compressed file size. */
    protected long compressedSize;

    /** Uncompressed file size. */
    protected long originalSize;

    /** Original file's 32 bits crc. */
    protected long originalCrc32;

    protected int fileSpecPosition;

    protected int fileAccessMode;

    protected int firstChapter;

    protected int lastChapter;

    protected int extendedFilePosition;

    protected int dateTimeAccessed;

    /** Date time file was created. */
    protected int dateTimeCreated;

    /** Original size even for volumes. */
    protected int originalSizeEvenForVolumes;

    /** Filename of the entry. */
    protected String name;

    /** Comment for this entry. */
    protected String comment;

    /**
     * Stays null until assigned; toString then prints "null", and Arrays.deepEquals treats two
     * null arrays as equal, while a null array never equals an empty one.
     */
    protected byte[][] extendedHeaders = null;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("LocalFileHeader [archiverVersionNumber=");
        builder.append(this.archiverVersionNumber);
        builder.append(", minVersionToExtract=");
        builder.append(this.minVersionToExtract);
        builder.append(", hostOS=");
        builder.append(this.hostOS);
        builder.append(", arjFlags=");
        builder.append(this.arjFlags);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", fileType=");
        builder.append(this.fileType);
        builder.append(", reserved=");
        builder.append(this.reserved);
        builder.append(", dateTimeModified=");
        builder.append(this.dateTimeModified);
        builder.append(", compressedSize=");
        builder.append(this.compressedSize);
        builder.append(", originalSize=");
        builder.append(this.originalSize);
        builder.append(", originalCrc32=");
        builder.append(this.originalCrc32);
        builder.append(", fileSpecPosition=");
        builder.append(this.fileSpecPosition);
        builder.append(", fileAccessMode=");
        builder.append(this.fileAccessMode);
        builder.append(", firstChapter=");
        builder.append(this.firstChapter);
        builder.append(", lastChapter=");
        builder.append(this.lastChapter);
        builder.append(", extendedFilePosition=");
        builder.append(this.extendedFilePosition);
        builder.append(", dateTimeAccessed=");
        builder.append(this.dateTimeAccessed);
        builder.append(", dateTimeCreated=");
        builder.append(this.dateTimeCreated);
        builder.append(", originalSizeEvenForVolumes=");
        builder.append(this.originalSizeEvenForVolumes);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", comment=");
        builder.append(this.comment);
        builder.append(", extendedHeaders=");
        // Arrays.toString prints each inner byte array by identity rather than by its contents, so
        // two headers that are equal can still print different text here.
        builder.append(Arrays.toString(this.extendedHeaders));
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Only the name feeds the hash, which stays consistent with equals because equal headers
        // always have equal names; every header with a null name hashes to 0.
        return this.name == null ? 0 : this.name.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // ArjLocalFileHeader, which keeps equals symmetric.
        if (obj == null || this.getClass() != obj.getClass())
            return false;
        final ArjLocalFileHeader other = (ArjLocalFileHeader) obj;
        // Primitive fields compare with ==, so the long sizes and CRC must match exactly; the
        // strings use Objects.equals to accept nulls, and deepEquals compares the extended headers
        // byte by byte.
        return this.archiverVersionNumber == other.archiverVersionNumber && this.minVersionToExtract == other.minVersionToExtract && this.hostOS == other.hostOS && this.arjFlags == other.arjFlags && this.method == other.method && this.fileType == other.fileType && this.reserved == other.reserved && this.dateTimeModified == other.dateTimeModified && this.compressedSize == other.compressedSize && this.originalSize == other.originalSize && this.originalCrc32 == other.originalCrc32
                && this.fileSpecPosition == other.fileSpecPosition && this.fileAccessMode == other.fileAccessMode && this.firstChapter == other.firstChapter && this.lastChapter == other.lastChapter && this.extendedFilePosition ==
                other.extendedFilePosition && this.dateTimeAccessed == other.dateTimeAccessed && this.dateTimeCreated == other.dateTimeCreated && this.originalSizeEvenForVolumes == other.originalSizeEvenForVolumes && Objects.equals(this.name,
                other.name) && Objects.equals(this.comment, other.comment) && Arrays.deepEquals(this.extendedHeaders, other.extendedHeaders);
    }
}
