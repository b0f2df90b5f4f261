package e.h.a.l;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Stand-in for the photo picker's result callback. */
public abstract class b {

    public b() {
    }

    /** The picked photos; {@code original} when the full-size originals were asked for. */
    public abstract void a(ArrayList<Photo> photos, boolean original);
}
