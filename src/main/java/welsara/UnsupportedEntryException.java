package welsara;

import java.util.zip.ZipException;

public class UnsupportedEntryException extends ZipException {
	
	private static final long SERIAL_VERSION = 20161219L;
	
	private final UnsupportedZipFeature feature;
	private final transient ZipArchiveEntry entry;
	
	public UnsupportedEntryException(UnsupportedZipFeature feature, ZipArchiveEntry entry) {
		super("Unsupported feature " + feature + " used in entry " + entry.getName());
		this.feature = feature;
		this.entry = entry;
	}
	
	public UnsupportedEntryException(CompressionMethod method, ZipArchiveEntry entry) {
		super("Unsupported compression method " + entry.getMethod() + " (" + method.name() + ") used in entry " + entry.getName());
		this.feature = UnsupportedZipFeature.COMPRESSION_METHOD;
		this.entry = entry;
	}
}
