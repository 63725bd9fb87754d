/*
 * A value type that identifies a topic by taxonomy version, model version and topic code. equals
 * compares all three fields, and hashCode mixes the same three, so equal objects hash alike.
 * toString gives, for example, "Topic { TaxonomyVersion=2, ModelVersion=5, TopicCode=10 }".
 */
package unnamed;

public final class TopicId {
   public final long modelVersion;
   public final int topicCode;
   public final long taxonomyVersion;

   /**
    * The constructor takes taxonomy version, then model version, then code, which is not the order
    * the fields are declared in.
    */
   public TopicId(long taxonomyVersion, long modelVersion, int topicCode) {
      this.taxonomyVersion = taxonomyVersion;
      this.modelVersion = modelVersion;
      this.topicCode = topicCode;
   }

   @Override
   public final boolean equals(Object o) {
      // The same reference is equal at once; otherwise each field must match.
      if (this != o) {
         if (!(o instanceof TopicId)) {
            return false;
         }

         TopicId other = (TopicId)o;
         if (this.taxonomyVersion != other.taxonomyVersion) {
            return false;
         }

         if (this.modelVersion != other.modelVersion) {
            return false;
         }

         if (this.topicCode != other.topicCode) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The taxonomy hash times 31 is combined with the model version through
      // HashUtil.combineLong, and the topic code's hash is then added.
      int hash = HashUtil.combineLong(Long.hashCode(this.taxonomyVersion) * 31, 31, this.modelVersion);
      return Integer.hashCode(this.topicCode) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Topic { ");
      long version = this.taxonomyVersion;
      builder = builder.append("TaxonomyVersion=").append(version).append(", ");
      version = this.modelVersion;
      builder = builder.append("ModelVersion=").append(version).append(", ");
      int code = this.topicCode;
      builder = builder.append("TopicCode=").append(code).append(" ");
      return builder.append("}").toString();
   }
}
