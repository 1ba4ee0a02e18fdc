/*
 * Parses a zip extra field registered under header id 21. The central-directory parser requires at
 * least four bytes. It reads a count from the first two bytes and a HashAlgorithm from the next
 * two.
 */
package welsara;

class ReadHeaderPacket extends AbstractExtraField {
    private int count;
    private HashAlgorithm state;

    public ReadHeaderPacket() {
        super(new ZipShort(21));
    }

    @Override
    public void parseFromCentralDirectoryData(byte[] buffer, int offset, int length) {
        // Checks the four-byte minimum before reading, since both ZipShort reads at offset and
        // offset+2 need it.
        this.ensureMinLength(4, length);
        super.parseFromCentralDirectoryData(buffer, offset, length);
        this.count = ZipShort.readValue(buffer, offset);
        this.state = HashAlgorithm.fromCode(ZipShort.readValue(buffer, offset + 2));
    }
}
