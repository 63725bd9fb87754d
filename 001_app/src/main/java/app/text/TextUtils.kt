/*
 * Java-callable helpers that join values with toString, append to a StringBuilder or run
 * String.format. One more helper passes two argument pairs to n_2.g and then stores one map entry.
 * None of them keep shared state.
 */
package app.text

import androidx.recyclerview.widget.RecyclerView
import b.c.a.a.c.m.n_2
import java.util.LinkedHashMap
import l.i.d.m_2
import n.a.a

object TextUtils {

    @JvmStatic
    fun appendText(view: RecyclerView, stringBuilder: StringBuilder): String
    {
        return stringBuilder.append(view.x()).toString()
    }
    @JvmStatic
    fun concatWithObject(string1: String?, string: m_2?, string2: String?) : String {
        return string1.toString() + string.toString() + string2
    }


    @JvmStatic
    fun concat(string1: String?, string2: String?): String
    {
        // A null argument becomes the text null, so concat(null, "x") returns "nullx".
        return string1.toString()+string2.toString()
    }

    @JvmStatic
    fun concat3(string1: String?, string2: String?, string3: String?): String
    {
        return string1.toString()+string2.toString()+string3.toString()
    }

    @JvmStatic
    fun format(args: Array<Any?>, buffer: Int, formatThing : String, str: String?) : String
    {
        // copyOf trims args to buffer entries or pads with nulls, so three args with buffer 2 pass
        // only the first two to the format.
        return String.format(formatThing, *args.copyOf(buffer))
    }

    @JvmStatic
    fun newBuilder(text: String?): StringBuilder
    {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun putCreator(
        key: Class<*>?,
        name : String?,
        value : a<*>?,
        whatever : String?,
        map: LinkedHashMap<Any?, Any?>,
        creatorKey: Class<*>?,
        creator: a<*>?
    )
    {
        n_2.g(key, name)
        n_2.g(value, whatever)
        // Only creatorKey and creator are stored, and an existing entry for the same key is
        // replaced.
        map.put(creatorKey, creator)
    }
}
