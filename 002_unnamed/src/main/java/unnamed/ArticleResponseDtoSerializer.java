/*
 * Converts an ArticleResponseDto to and from a structure with one element, "article", whose value
 * is handled by ArticleDtoSerializer. Every call uses the shared static descriptor. serialize
 * writes element 0, and deserialize reads elements by index until the decoder reports the end,
 * tracking which elements it has seen.
 */
package unnamed;

public final class ArticleResponseDtoSerializer implements ObjectSerializer {
   public static final ArticleResponseDtoSerializer INSTANCE;
   private static final ElementDescriptor descriptor;

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ArticleResponseDto response = (ArticleResponseDto) value;
      ElementDescriptor serialDescriptor = descriptor;
      // The article is written as element 0, the single element registered in the static block.
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      ((AbstractEncoder) compositeEncoder).encodeSerializableElement(serialDescriptor, 0, ArticleDtoSerializer.INSTANCE, response.article);
      compositeEncoder.endStructure(serialDescriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      ElementDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      ArticleDto article = null;
      boolean decoding = true;
      // Bit 0 records that the article element was read. If it never appears, the DTO is built
      // with mask 0 and a null article.
      int seenElements = 0;

      while(decoding) {
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               // Any index other than 0 is reported as an unknown field, and decoding stops with
               // null.
               SerializationErrors.unknownField(index);
               return null;
            }

            article = (ArticleDto)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ArticleDtoSerializer.INSTANCE, article);
            seenElements |= 1;
         } else {
            decoding = false;
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      return new ArticleResponseDto(seenElements, article);
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{ArticleDtoSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return SerializerArrays.EMPTY;
   }

   static {
      // INSTANCE must exist before the descriptor is built, because the descriptor is given
      // INSTANCE.
      INSTANCE = new ArticleResponseDtoSerializer();
      SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("zendesk.guidekit.android.internal.rest.model.ArticleResponseDto", INSTANCE, 1);
      serialDescriptor.addElement("article", false);
      descriptor = serialDescriptor;
   }
}
