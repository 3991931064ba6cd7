/*
 * Asks a list of Glide ImageHeaderParser instances, in list order, for an image's orientation or
 * type, read from a file descriptor, a stream or a byte buffer. Each public overload wraps its
 * source in a small reader that runs one parser and then rewinds the source.
 * getOrientationInternal or getTypeInternal then loops through the parsers with that reader until
 * one gives a known answer. Rewinding after each attempt means every parser starts reading at the
 * beginning. A null stream or buffer returns the unknown value without calling any parser.
 */
package util;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;

                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return parser.getOrientation(is, arrayPool);
                } finally {
                    if (is != null) {
                        // release returns the stream's pooled buffer to arrayPool.
                        is.release();
                    }

                    // Rewinding again after the parser leaves the descriptor at the start for the
                    // next parser or for the caller, even when the parser threw.
                    fileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream is, final ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        } else {
            InputStream isToUse = is;
            // Each parser must be rewound with reset, so a stream without mark support is wrapped
            // in a buffered stream that has it.
            if (!is.markSupported()) {
                isToUse = new RecyclableBufferedInputStream(is, arrayPool);
            }

            // One mark covers every parser. A parser that reads past the given limit can make the
            // later reset throw an IOException.
            isToUse.mark(5242880);
            final InputStream markedStream = isToUse;
            return getOrientationInternal(list, new OrientationReader() {
                public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getOrientation(markedStream, arrayPool);
                    } finally {
                        markedStream.reset();
                    }
                }
            });
        }
    }

    public static int getOrientation(List<ImageHeaderParser> list, final ByteBuffer buffer, final ArrayPool arrayPool) throws IOException {
        return buffer == null ? ImageHeaderParser.UNKNOWN_ORIENTATION : getOrientationInternal(list, new OrientationReader() {
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, arrayPool);
                } finally {
                    // Resets the buffer position to zero so the next parser sees the whole buffer.
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Example: with parsers [A, B, C], if A returns UNKNOWN_ORIENTATION and B returns 6, the
     * result is 6 and C is never called. An empty list, or a list where every parser returns
     * unknown, yields UNKNOWN_ORIENTATION. An IOException from a parser stops the loop and
     * propagates.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader parserFunction) throws IOException {
        int size = parsers.size();

        for (int i = 0; i < size; ++i) {
            int result = parserFunction.getOrientationAndRewind(parsers.get(i));
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Handles the descriptor the same way as the orientation version. Here parser.getType takes
     * only the stream, so arrayPool serves just the buffered stream.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;

                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }

                    fileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Mirrors the stream orientation overload: null gives ImageType.UNKNOWN, and a stream without
     * mark support is wrapped before marking.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream is, final ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream isToUse = is;
            if (!is.markSupported()) {
               isToUse = new RecyclableBufferedInputStream(is, arrayPool);
            }

            isToUse.mark(5242880);
            final InputStream markedStream = isToUse;
            return getTypeInternal(list, new TypeReader() {
                public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getType(markedStream);
                    } finally {
                        markedStream.reset();
                    }
                }
            });
        }
    }

    /**
     * Takes no ArrayPool because parser.getType reads the buffer directly.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : getTypeInternal(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Uses the same first-known-wins loop as getOrientationInternal, comparing each result against
     * ImageType.UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> list, TypeReader typeFunction) throws IOException {
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            ImageHeaderParser.ImageType result = typeFunction.getTypeAndRewind(list.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Contract for each overload's reader: run one parser and leave the source rewound for the
     * next.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }

    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }
}
