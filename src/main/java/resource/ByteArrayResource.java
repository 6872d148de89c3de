/*
 * Wraps a byte array, which the constructor requires to be non-null, as a Glide Resource whose
 * size is the array length; recycling releases nothing, so the array stays usable after recycle.
 */
package resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource implementation wrapping an array of bytes.
 */
public class ByteArrayResource implements Resource<byte[]> {
  private final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = Preconditions.checkNotNull(bytes);
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    try {
      return bytes.length;
    } catch (ResourceException e) {
      return 0;
    }
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
