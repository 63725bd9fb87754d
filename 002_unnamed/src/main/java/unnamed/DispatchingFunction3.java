/*
 * Four-argument function whose behaviour depends on kind, with target holding the receiver for
 * that behaviour. Kind 0 resolves a typeface for a font family, weight, style and synthesis
 * through the owner's resolver. Kind 1 renders a challenge card with the target as its callback.
 * Any other kind binds a query's arguments into a SQLite query and returns a cursor over it.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import com.velvadex.android.activity.challenge.challengehome.compose.FeaturedChallengeScreenKt;
import com.velvadex.android.activity.challenge.model.ChallengeModel;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DispatchingFunction3 implements Function4 {
   public final byte kind;
   public final Object target;

   public DispatchingFunction3(byte kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      byte kind = this.kind;
      Object result;
      switch(kind) {
      case 0:
         ParagraphTypefaces owner = (ParagraphTypefaces)this.target;
         FontFamilySpec family = (FontFamilySpec)first;
         FontWeightSpec weight = (FontWeightSpec)second;
         FontStyleSpec style = (FontStyleSpec)third;
         IntValueE synthesis = (IntValueE)fourth;
         FontResolver resolver = owner.resolver;
         int styleValue = style.value;
         int synthesisValue = synthesis.value;
         ResolveResult resolved = ((FontResolverImpl)resolver).resolve(family, weight, styleValue, synthesisValue);
         // A ValueHolder7 result already carries its typeface, which is returned directly. Any
         // other result is pushed as the new head of the owner's tracked-typeface list, and the
         // head's typeface is returned.
         if (!(resolved instanceof ValueHolder7)) {
            TypefaceTrackerNode head = new TypefaceTrackerNode(resolved, owner.trackedTypefaces);
            owner.trackedTypefaces = head;
            result = (Typeface)head.typeface;
         } else {
            result = (Typeface)((ValueHolder7)resolved).value;
         }
         break;
      case 1:
         result = FeaturedChallengeScreenKt.renderChallengeCard((Function1)this.target, (ChallengeModel)first, (Modifier2)second, (Composer)third, (Integer)fourth);
         break;
      default:
         // The first argument is unused here. The second, third and fourth arguments are the
         // cursor driver, the edit table and the query.
         SqlQuery query = (SqlQuery)this.target;
         SQLiteCursorDriver driver = (SQLiteCursorDriver)second;
         String editTable = (String)third;
         SQLiteQuery sqliteQuery = (SQLiteQuery)fourth;
         // Arguments must be bound before the cursor is built over the same query object.
         // requireNonNull throws if no query was passed.
         query.bindTo(new SqlStatementBinder(Objects.requireNonNull(sqliteQuery)));
         result = new SQLiteCursor(driver, editTable, sqliteQuery);
      }

      return result;
   }
}
