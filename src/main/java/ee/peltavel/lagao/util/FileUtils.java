/*
 * A class that cannot be instantiated, holding one static helper that packs an XML string for
 * transfer.
 */
package ee.peltavel.lagao.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

public class FileUtils {

	private FileUtils() {
	}

	/**
	 * Gzips the UTF-8 bytes of the XML and gives them Base64 encoded.
	 */
	public static byte[] gzipAndEncodeXmlString(String xml) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
			gzip.write(xml.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// The buffer is read only after try-with-resources has closed the gzip stream, which
		// writes the gzip trailer; reading it earlier would give a truncated stream.
		return Base64.getEncoder().encode(bytes.toByteArray());
	}
}
