/*
 * Immutable result of an installation request, holding a uri, an fid, a refresh token, an auth
 * token and an int response code. equals and hashCode both use all five fields in the same order,
 * and treat null references and a response code of 0 as absent values. toString prints the fields
 * in that order and shows the code by name.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) obj;
            String mine = this.uri;
            String theirs = other.uri;
            AuthToken token;
            // Each reference field matches when both sides are null or when equals holds.
            // Comparison stops at the first mismatch, so the response code is only looked at when
            // all four references agree.
            if ((mine == null ? theirs == null : mine.equals(theirs)) && ((mine = this.fid) == null ? other.fid == null : mine.equals(other.fid)) && ((mine = this.refreshToken) == null ? other.refreshToken == null : mine.equals(other.refreshToken)) && ((token = this.authToken) == null ? other.authToken == null : token.equals(other.authToken))) {
                int code = this.responseCode;
                int otherCode = other.responseCode;
                // A code of 0 equals only another 0. Any non-zero code is compared with
                // StringUtils.codesEqual, so a 0 on only one side is never passed to that helper.
                if (code == 0) {
                    if (otherCode == 0) {
                        result = true;
                        return result;
                    }
                } else if (StringUtils.codesEqual(code, otherCode)) {
                    result = true;
                    return result;
                }
            }
        }
        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash is built one field at a time by XOR-ing in the field's hash and then
        // multiplying by 1000003. The order is uri, fid, refreshToken, authToken and then the
        // code. A null field adds 0 at its step, so two responses equal under equals get the same
        // value.
        int hash = ((((((this.uri == null ? 0 : this.uri.hashCode()) ^ 1000003) * 1000003) ^ (this.fid == null ? 0 : this.fid.hashCode())) * 1000003) ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003;
        AuthToken token = this.authToken;
        int hashCode = token == null ? 0 : token.hashCode();
        int code = this.responseCode;
        // The response code is mixed in last without a final multiply. A code of 0 contributes 0,
        // which matches how equals treats it.
        return ((hash ^ hashCode) * 1000003) ^ (code == 0 ? 0 : StringUtils.codeHash(code));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("InstallationResponse{uri=");
        stringBuilder.append(this.uri);
        stringBuilder.append(", fid=");
        stringBuilder.append(this.fid);
        stringBuilder.append(", refreshToken=");
        stringBuilder.append(this.refreshToken);
        stringBuilder.append(", authToken=");
        stringBuilder.append(this.authToken);
        stringBuilder.append(", responseCode=");
        int code = this.responseCode;
        // 1 prints as OK, 2 as BAD_CONFIG, and every other value, 0 included, prints the text
        // null.
        String str = code != 1 ? code != 2 ? "null" : "BAD_CONFIG" : "OK";
        stringBuilder.append(str);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
