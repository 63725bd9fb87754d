/*
 * Simulates a Bluetooth LE device sending a workout file. process reacts to an operation code read
 * from the ServiceResult and answers through its BleDeviceConnection. Code 0x02 also schedules a
 * WorkoutPacketSender on the shared, lazily created PacketTimer. On each tick the sender notifies
 * one packet: first a header, then numbered chunks of the file buffer. When the buffer is empty it
 * cancels the timer and rewinds the buffer.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class WorkoutFileTransfer extends ServiceBuilderBase {
	final private static int WORKOUT_FILE_TYPE = 0x02;
	final private static long PACKET_DELAY = 30;

	private PacketTimer timer;
	private PacketEncoder mockWorkout; // file for simulating sending

	public WorkoutFileTransfer(PacketEncoder file) {
		mockWorkout = file;
	}

	public class WorkoutPacketSender implements TimerListener {
		private UUID uuid;
		private WriteCallback callback;
		private ByteBuffer dataBuffer;
		private boolean headerSent;
		private short packetNum;

		public WorkoutPacketSender(UUID uuid, WriteCallback callback, ByteBuffer dataBuffer) {
			this.uuid = uuid;
			this.callback = callback;
			this.dataBuffer = dataBuffer;
			packetNum = 0;
		}

		@Override
		public final void timerEventTriggered() {
			if (headerSent) {
				ByteBuffer buf;
				// Each data packet is a 2-byte packet number plus up to 18 payload bytes, at most
				// 20 bytes in all. With 40 bytes remaining, the payloads are 18, 18 and 4 bytes,
				// in packets of 20, 20 and 6.
				int size = Math.min(18, dataBuffer.remaining());
				buf = ByteBuffer.allocate(2 + size);
				buf.order(ByteOrder.LITTLE_ENDIAN);
				buf.putShort(packetNum++);

				for(int i = 0; i < size; i++)
					buf.put(dataBuffer.get());

				if (!dataBuffer.hasRemaining()) {//we just sent the last packet
					getTimer().cancel();
					dataBuffer.rewind(); //so we can safely send again
				}

				byte[] bufArray = buf.array();
				((BleDeviceConnection) callback).onCharacteristicChanged(uuid, bufArray); //send the data
			} else { //send the header
				// The header layout is a 2-byte packet number, a 1-byte type, a 2-byte length and
				// up to 15 file bytes, which fills the 20-byte packet. A shorter file leaves the
				// trailing bytes as zero.
				ByteBuffer buf = ByteBuffer.allocate(20);
				buf.order(ByteOrder.LITTLE_ENDIAN);
				buf.putShort(packetNum++);
				buf.put((byte)WORKOUT_FILE_TYPE); 
				// The size is cast to a short, so sizes above 32767 wrap.
				short fileLength = (short)mockWorkout.getDataSize();
				buf.putShort(fileLength); // number of bytes of the file
				byte[] fileNameArr; 
				if (mockWorkout.getDataSize() >= 15){
					fileNameArr = new byte[15];
					mockWorkout.getByteBuffer().get(fileNameArr); //at most 15 bytes of the file
				}
				else{
					fileNameArr = new byte[fileLength];
					mockWorkout.getByteBuffer().get(fileNameArr); //at most 15 bytes of the file
				}
				buf.put(fileNameArr);
				byte[] bufArray = buf.array();
				((BleDeviceConnection) callback).onCharacteristicChanged(uuid, bufArray); //send the header
				headerSent = true;
			}
		}
	}

	@Override
	public final void process(ServiceContext context, ServiceResult wrapper) {
		final BleDeviceConnection cb = wrapper.metadata;

		// The operation code comes from the version field.
		int leop = StringUtils.toInt(wrapper.version);
		switch (leop) {
		case 0x02:
			cb.onCharacteristicWrite(wrapper.sessionId, wrapper.payload, 0);

			// The sender starts with packet number 0 and headerSent false, so its first tick
			// always sends the header.
			getTimer().schedule(PACKET_DELAY, new WorkoutPacketSender(FlowFactory.toUuid(0x4005), cb, mockWorkout.getByteBuffer()));
			break;

		case 0x03: //descriptors
			cb.onDescriptorWrite(0, wrapper.sessionId, wrapper.parentId, wrapper.payload);
			break;

		case 0x04:
			// The reply echoes the enable or disable notification value, depending on
			// wrapper.complete.
			byte[] bytes = wrapper.complete ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
			cb.onCharacteristicWrite(wrapper.sessionId, bytes, 0);
			break;

		default:
			break;
		}
	}

	@Override
	public final void onMemoryLevel(int level) {}

	/**
	 * Creates the timer on first use, so the sender and process share the same instance.
	 */
	public final PacketTimer getTimer() {
		if(timer == null) {
			timer = new PacketTimer();
		}
		return timer;
	}

}
