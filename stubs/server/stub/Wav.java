// Part of the stub back end: makes the plain sound it serves as media.
package stub;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class Wav {
	private Wav() {
	}

	/** A WAV of a tone of hz lasting millis: plain PCM, 8000 samples a second, 8 bits, one channel. */
	static byte[] tone(int millis, int hz) throws Exception {
		int rate = 8000, samples = rate * millis / 1000;
		ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes("US-ASCII")).putInt(36 + samples).put("WAVEfmt ".getBytes("US-ASCII")).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
				.put("data".getBytes("US-ASCII")).putInt(samples);
		for (int i = 0; i < samples; i++)
			wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * hz * i / rate)));
		return wav.array();
	}
}
