// Stand-in for CompressedStreamTools (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

/** The binary NBT form: a tag is its type id, then for a named tag its name, then its payload. */
public class CompressedStreamTools {

    /** The compound as the root: a compound tag with an empty name. */
    public static void func_74800_a(NBTTagCompound compound, DataOutput output) throws IOException {
        output.writeByte(10);
        output.writeUTF("");
        write(compound, output);
    }

    public static NBTTagCompound func_74794_a(DataInputStream input) throws IOException {
        if (input.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        input.readUTF();
        return (NBTTagCompound) read(10, input);
    }

    private static void write(NBTBase tag, DataOutput output) throws IOException {
        // Type 4 has no case here. An NBTTagLong, such as either of the two a UUID is stored as,
        // falls to default and fails the cast to NBTTagCompound with a ClassCastException, while
        // vanilla writes it as an eight-byte long.
        switch (tag.func_74732_a()) {
            case 1: output.writeByte(((NBTPrimitive) tag).func_150290_f()); break;
            case 2: output.writeShort(((NBTPrimitive) tag).func_150289_e()); break;
            case 3: output.writeInt(((NBTPrimitive) tag).func_150287_d()); break;
            case 5: output.writeFloat(((NBTPrimitive) tag).func_150288_h()); break;
            case 6: output.writeDouble(((NBTPrimitive) tag).func_150286_g()); break;
            case 8: output.writeUTF(((NBTTagString) tag).func_150285_a_()); break;
            case 9:
                NBTTagList list = (NBTTagList) tag;
                output.writeByte(list.tagType);
                output.writeInt(list.tagList.size());
                for (NBTBase element : list.tagList) write(element, output);
                break;
            default:
                // A compound: its named tags, then an end tag (type 0)
                for (Map.Entry<String, NBTBase> e : ((NBTTagCompound) tag).tagMap.entrySet()) {
                    output.writeByte(e.getValue().func_74732_a());
                    output.writeUTF(e.getKey());
                    write(e.getValue(), output);
                }
                output.writeByte(0);
        }
    }

    private static NBTBase read(int type, DataInput input) throws IOException {
        switch (type) {
            case 1: return new NBTTagByte(input.readByte());
            case 2: return new NBTTagShort(input.readShort());
            case 3: return new NBTTagInt(input.readInt());
            case 5: return new NBTTagFloat(input.readFloat());
            case 6: return new NBTTagDouble(input.readDouble());
            case 8: return new NBTTagString(input.readUTF());
            case 9:
                NBTTagList list = new NBTTagList();
                int elementType = input.readByte();
                for (int i = input.readInt(); i > 0; i--) list.func_74742_a(read(elementType, input));
                return list;
            case 10:
                NBTTagCompound compound = new NBTTagCompound();
                for (int t = input.readByte(); t != 0; t = input.readByte()) {
                    String key = input.readUTF();
                    compound.func_74782_a(key, read(t, input));
                }
                return compound;
            // Type 4 also ends in this IOException, while vanilla reads it as a long, as it does
            // byte, int and long arrays.
            default:
                throw new IOException("Unknown NBT type " + type);
        }
    }
}
