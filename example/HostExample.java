import com.wedomo.halo.plugin.*;
import plugin.com.zhdsmy.*;

import java.util.Vector;

// Does the host program's part: reads IN.pak, lists its strings, sets string N to text, writes OUT.pak.
public class HostExample {
    public static void main(String[] args) throws Exception {
        PakReader reader = new THQ_Game_Reader();
        PakWriter writer = new THQ_Game_Writer();
        Pak pak = reader.readPak(args[0]);
        System.out.println(reader.getName());
        Vector<Object> objects = pak.getObjects();
        for (int i = 0; i < objects.size(); i++) {
            System.out.println(i + ": " + ((PakString) objects.get(i)).getText());
        }
        for (int i = 2; i < args.length; i++) {
            int at = args[i].indexOf('=');
            objects.set(Integer.parseInt(args[i].substring(0, at)), new PakString(args[i].substring(at + 1)));
        }
        writer.writePak(pak, args[1]);
    }
}
