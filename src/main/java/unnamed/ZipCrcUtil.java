package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public abstract class ZipCrcUtil {

    /**
     * Computes the CRC32 of the central directory of a zip archive.
     *
     * @param f              RandomAccessFile of a zip archive
     * @param centralDirInfo offset and size of the central directory
     * @return the CRC32 value of the central directory bytes
     * @throws IOException In the case of an I/O error
     */
    public static long computeCrc(RandomAccessFile f, CentralDirectoryInfo centralDirInfo) throws IOException {
        // Reads exactly size bytes from offset in chunks of at most 16 KiB, or fewer if the file
        // ends first. A size of 0 gives the CRC of no bytes.
        CRC32 crc       = new CRC32();
        long byteSize = centralDirInfo.size;

        f.seek(centralDirInfo.offset);

        // Each request is capped at the bytes still owed, so the checksum never runs past the
        // directory. For example, a size of 20000 reads 16384 and then 3616.
        int alloc = (int) Math.min(16*1024, byteSize);
        byte[] b = new byte[16*1024];
        int read = f.read(b, 0, alloc);

        while(read != -1) {
            crc.update(b, 0, read);
            byteSize -= read;
            if (byteSize == 0) {
                break;
            }
            alloc = (int) Math.min(16*1024, byteSize);
            read = f.read(b, 0, alloc);
        }

        return crc.getValue();
    }

    /**
     * Searches backwards for the End Of Central Directory record.
     *
     * @param raf The RandomAccessFile of a zip archive
     * @return offset and size of the central directory
     * @throws IOException In the case of an I/O error
     * @throws ZipException If the file is not a valid zip archive
     */
    public static CentralDirectoryInfo readEndOfCentralDirectory(RandomAccessFile raf) throws IOException, ZipException {
        // The fixed part of the record is 22 bytes, so it can start no later than the file length
        // minus 22.
        long end_ptr        = raf.length()-22L;
        long min_end_ptr    = 0;
        if (end_ptr < 0) { throw new ZipException("File too short to be a zip file: " + raf.length()); }
        // The trailing comment is at most 65535 bytes, so the scan looks back no more than 65536
        // bytes from the last candidate.
        if (end_ptr-(1<<16) >= 0) { min_end_ptr = end_ptr-(1<<16); }

        int EOCD_SIG    = 0x06054b50;

        // the signature is stored little-endian in the file
        int actual          = Integer.reverseBytes(EOCD_SIG);

        do {
            raf.seek(end_ptr);
            // readInt is big-endian, so it is compared against the byte-reversed signature.
            if (raf.readInt() == actual) {
                raf.skipBytes(2); // number of this disk
                raf.skipBytes(2); // disk number with the Central Directory
                raf.skipBytes(2); // number of entries in the Central Directory on this disk
                raf.skipBytes(2); // number of Central Directory entries
                CentralDirectoryInfo info = new CentralDirectoryInfo();
                // Size and offset are unsigned little-endian 32-bit fields. The mask keeps values
                // at or above 2^31 positive.
                info.size = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
                info.offset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
                return info;
            }
            end_ptr -= 1L;
        } while (end_ptr >= min_end_ptr);

        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Returns the CRC32 of the central directory of a zip archive.
     *
     * @param file A zip archive
     * @return A long representing the checksum
     * @throws IOException In the case of an I/O error
     * @throws ZipException If the file is not a valid zip archive
     */
    public static long computeZipCrc(File file) throws IOException {
        long crc;
        // Closing in finally releases the file even when no signature is found.
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            CentralDirectoryInfo centralDirInfo = readEndOfCentralDirectory(f);
            crc = computeCrc(f, centralDirInfo);
        } finally {
            f.close();
        }
        return crc;
    }
}
